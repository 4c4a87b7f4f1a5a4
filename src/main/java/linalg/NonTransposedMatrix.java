/*
 * Wraps a double[][] as a matrix indexed [row][column], taking rows from the outer length and
 * columns from the first row's length, so an empty outer array throws.
 */
package linalg;

public final class NonTransposedMatrix extends Matrix {

	private final TransposedMatrix trMat = new TransposedMatrix(this);

	NonTransposedMatrix(final double[][] data) {
		super(data, data.length, data[0].length);
	}

	@Override
	public double get(final int i, final int j) {
		assert i >= 0 && i < rows();
		assert j >= 0 && j < cols();
		return array()[i][j];
	}

	@Override
	public void set(final int i, final int j, final double value) {
		assert i >= 0 && i < rows();
		assert j >= 0 && j < cols();
		array()[i][j] = value;
	}

	@Override
	public Matrix T() {
		// Every call returns the same transposed object, built once for this instance.
		return trMat;
	}
}
