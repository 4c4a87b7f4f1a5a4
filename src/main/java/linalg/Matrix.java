/*
 * An abstract matrix that owns a row-major double array and its shape; subclasses decide how get,
 * set and T map indices onto it. The create factory is the public way to obtain one.
 */
package linalg;

public abstract class Matrix {

	private final double[][] data;
	private final int rows;
	private final int cols;

	// 1. static constructors.

	public static Matrix create(final int rows, final int cols) {
		// Java zero-fills the new array, so every entry starts at 0.
		return new NonTransposedMatrix(new double[rows][cols]);
	}

	// 2. constructors.

	protected Matrix(final double[][] data, final int rows, final int cols) {
		this.data = data;
		this.rows = rows;
		this.cols = cols;
	}

	// 3. raw data.

	public final double[][] array() {
		// Hands out the backing array itself, so writes to it change the matrix and any transposed
		// view sharing it.
		return data;
	}

	// 4. semantic getter & setter.

	public final int rows() {
		return rows;
	}

	public final int cols() {
		return cols;
	}

	public abstract double get(final int i, final int j);

	public abstract void set(final int i, final int j, final double value);

	// 5. transpose.

	public abstract Matrix T();
}
