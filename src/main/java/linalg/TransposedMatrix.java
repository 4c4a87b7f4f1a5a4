package linalg;

public final class TransposedMatrix extends Matrix {

	private final Matrix mat;

	TransposedMatrix(final Matrix mat) {
		// A view on the original's array with the shape swapped, so writes through either show in
		// the other.
		super(mat.array(), mat.cols(), mat.rows());
		this.mat = mat;
	}

	@Override
	public double get(final int i, final int j) {
		return mat.get(j, i);
	}

	@Override
	public void set(final int i, final int j, final double value) {
		mat.set(j, i, value);
	}

	@Override
	public Matrix T() {
		return mat;
	}
}
