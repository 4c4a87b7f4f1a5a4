/*
 * Dense vector of doubles backed by a plain array, with static factories, element access, in-place
 * initialization and arithmetic, norms, and products with Matrix. Most operations come in three
 * forms: one writing into a caller-supplied result, one allocating a fresh vector through create,
 * and an L form passing this as the result so the vector is overwritten; R forms write into the
 * argument instead. Each form funnels into the result-taking method, so changing that loop changes
 * all three. Length checks are Java asserts only, so with assertions off, mismatched lengths
 * surface as index exceptions or partly filled results.
 */
package linalg;

import java.util.Random;

public class Vector {

	private double[] data;

	// 1. static constructors.

	public static Vector create(final double[] data) {
		// The array is stored as given, not copied, so later writes to it through either reference
		// are seen by both.
		return new Vector(data);
	}

	public static Vector create(final int length) {
		return create(new double[length]);
	}

	public static Vector constant(final int length, final double c) {
		final Vector v = create(length);
		v.setToConstant(c);
		return v;
	}

	public static Vector zero(final int length) {
		return constant(length, 0);
	}

	public static Vector one(final int length) {
		return constant(length, 1);
	}

	public static Vector unit(final int length, final int onePos) {
		final Vector v = zero(length);
		// An onePos outside 0..length-1 throws ArrayIndexOutOfBoundsException, since the backing
		// array is indexed directly here without the assert in set.
		v.data[onePos] = 1;
		return v;
	}

	public static Vector rand(final int length, final Random rng) {
		final Vector v = create(length);
		v.setToRand(rng);
		return v;
	}

	public static Vector randN(final int length, final Random rng) {
		final Vector v = create(length);
		v.setToRandN(rng);
		return v;
	}

	// 2. constructors.

	protected Vector(final double[] data) {
		this.data = data;
	}

	// 3. raw data.

	public final double[] array() {
		// Returns the live backing array; writing into it changes this vector.
		return data;
	}

	// 4. special numbers.

	public final boolean hasNaN() {
		for (int i = 0; i < length(); i++) {
			if (Double.isNaN(get(i))) {
				return true;
			}
		}
		return false;
	}

	public final boolean hasInf() {
		for (int i = 0; i < length(); i++) {
			if (Double.isInfinite(get(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Finite values are left untouched; only NaN and the two infinities are swapped for the given
	 * replacements.
	 */
	public final void replaceNaNandInf(final double nan, final double negInf, final double posInf) {
		for (int i = 0; i < length(); i++) {
			final double e = get(i);
			if (Double.isNaN(e)) {
				set(i, nan);
			} else if (Double.POSITIVE_INFINITY == e) {
				set(i, posInf);
			} else if (Double.NEGATIVE_INFINITY == e) {
				set(i, negInf);
			}
		}
	}

	// 5. copy.

	public Vector copy(final Vector result) {
		// Copies this vector's length of entries, so result must be at least that long; extra
		// entries in result keep their old values.
		for (int i = 0; i < length(); i++) {
			result.set(i, get(i));
		}
		return result;
	}

	public Vector copy() {
		return copy(Vector.create(length()));
	}

	// 6. semantic getter & setter.

	public final int length() {
		return data.length;
	}

	public final double get(final int index) {
		assert index >= 0 && index < length();
		return data[index];
	}

	public final void set(final int index, final double value) {
		assert index >= 0 && index < length();
		data[index] = value;
	}

	/**
	 * Both bounds are inclusive: i=2, j=4 copies elements 2, 3 and 4 into result positions 0, 1
	 * and 2. If j is less than i the loop never runs.
	 */
	public final Vector getVec(final int i, final int j, final Vector result) {
		assert i >= 0 && i < length();
		assert j >= 0 && j < length();
		for (int k1 = i, k2 = 0; k1 <= j; k1++, k2++) {
			result.set(k2, get(k1));
		}
		return result;
	}

	public final Vector getVec(final int i, final int j) {
		// Sizing with max(0, j-i+1) turns a reversed range into an empty vector rather than a
		// negative array size.
		return getVec(i, j, create(Math.max(0, j - i + 1)));
	}

	// 7. initialization.

	public Vector setToConstant(final double c) {
		for (int i = 0; i < length(); i++) {
			set(i, c);
		}
		return this;
	}

	public Vector setToZero() {
		return setToConstant(0);
	}

	public Vector setToOne() {
		return setToConstant(1);
	}

	public Vector setToRand(final Random rng) {
		for (int i = 0; i < length(); i++) {
			set(i, rng.nextDouble());
		}
		return this;
	}

	public Vector setToRandN(final Random rng) {
		for (int i = 0; i < length(); i++) {
			set(i, rng.nextGaussian());
		}
		return this;
	}

	// 8. normalization.

	public Vector normalize1() {
		final double norm1 = norm1();
		// A zero norm (all-zero vector) or a NaN norm fails this test, so the vector is returned
		// unchanged instead of being divided.
		if (0 < norm1) {
			divL(norm1);
		}
		return this;
	}

	public Vector normalize2() {
		final double norm2 = norm2();
		if (0 < norm2) {
			divL(norm2);
		}
		return this;
	}

	public Vector normalizeI() {
		final double normI = normI();
		if (0 < normI) {
			divL(normI);
		}
		return this;
	}

	// 9. unary operations.

	public <T extends Vector> T abs(final T result) {
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			result.set(i, Math.abs(get(i)));
		}
		return result;
	}

	public Vector abs() {
		return abs(create(length()));
	}

	/**
	 * Only strictly negative entries are flipped; -0.0 is not less than 0, so it stays -0.0,
	 * unlike abs, which yields 0.0.
	 */
	public Vector absL() {
		for (int i = 0; i < length(); i++) {
			if (0 > get(i)) {
				set(i, -get(i));
			}
		}
		return this;
	}

	public <T extends Vector> T sign(final double zeroReplacement, final T result) {
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			final double e = get(i);
			// The test 0 == e also matches -0.0, so both zeros become zeroReplacement; NaN entries
			// stay NaN through signum.
			result.set(i, (0 == e) ? zeroReplacement : Math.signum(e));
		}
		return result;
	}

	public <T extends Vector> T sign(final T result) {
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			// Without a replacement, zeros keep their sign: signum(0.0) is 0.0 and signum(-0.0) is
			// -0.0.
			result.set(i, Math.signum(get(i)));
		}
		return result;
	}

	public Vector sign(final double zeroReplacement) {
		return sign(zeroReplacement, create(length()));
	}

	public Vector sign() {
		return sign(create(length()));
	}

	public Vector signL(final double zeroReplacement) {
		return sign(zeroReplacement, this);
	}

	public Vector signL() {
		return sign(this);
	}

	public <T extends Vector> T neg(final T result) {
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			result.set(i, -get(i));
		}
		return result;
	}

	public Vector neg() {
		return neg(create(length()));
	}

	public Vector negL() {
		return neg(this);
	}

	// 10. binary operations with a Vector.

	public <T extends Vector> T add(final Vector v, final T result) {
		assert length() == v.length();
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			result.set(i, get(i) + v.get(i));
		}
		return result;
	}

	public Vector add(final Vector v) {
		return add(v, create(length()));
	}

	public Vector addL(final Vector v) {
		return add(v, this);
	}

	public <T extends Vector> T addR(final T v) {
		// Writes this + v into v itself, leaving this unchanged.
		return add(v, v);
	}

	public <T extends Vector> T add(final double c, final T result) {
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			result.set(i, get(i) + c);
		}
		return result;
	}

	public Vector add(final double c) {
		return add(c, create(length()));
	}

	public Vector addL(final double c) {
		return add(c, this);
	}

	public <T extends Vector> T sub(final Vector v, final T result) {
		assert length() == v.length();
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			result.set(i, get(i) - v.get(i));
		}
		return result;
	}

	public Vector sub(final Vector v) {
		return sub(v, create(length()));
	}

	public Vector subL(final Vector v) {
		return sub(v, this);
	}

	public <T extends Vector> T subR(final T v) {
		// Computes this - v and stores it in v, so v ends up holding the difference, not its
		// negation.
		return sub(v, v);
	}

	public <T extends Vector> T sub(final double c, final T result) {
		return add(-c, result);
	}

	public Vector sub(final double c) {
		return add(-c);
	}

	public Vector subL(final double c) {
		return addL(-c);
	}

	public <T extends Vector> T mul(final double c, final T result) {
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			result.set(i, c * get(i));
		}
		return result;
	}

	public Vector mul(final double c) {
		return mul(c, create(length()));
	}

	public Vector mulL(final double c) {
		return mul(c, this);
	}

	public <T extends Vector> T div(final double c, final T result) {
		// Multiplies by the reciprocal, so division by 4 becomes multiplication by 0.25; c of 0
		// yields infinities, or NaN for zero entries.
		return mul(1 / c, result);
	}

	public Vector div(final double c) {
		return div(c, create(length()));
	}

	public Vector divL(final double c) {
		return div(c, this);
	}

	public <T extends Vector> T mod(final double m, final T result) {
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			// Java's % keeps the sign of the dividend: -7 % 3 gives -1, not 2.
			result.set(i, get(i) % m);
		}
		return result;
	}

	public Vector mod(final double m) {
		return mod(m, create(length()));
	}

	public Vector modL(final double m) {
		return mod(m, this);
	}

	// 11. operations with a Vector.

	public final double iprod(final Vector v) {
		assert length() == v.length();
		double r = 0;
		for (int i = 0; i < length(); i++) {
			r += get(i) * v.get(i);
		}
		return r;
	}

	public <T extends Vector> T emul(final Vector v, final T result) {
		assert length() == v.length();
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			result.set(i, get(i) * v.get(i));
		}
		return result;
	}

	public Vector emul(final Vector v) {
		return emul(v, create(length()));
	}

	public Vector emulL(final Vector v) {
		return emul(v, this);
	}

	public <T extends Vector> T emulR(final T v) {
		return emul(v, v);
	}

	/**
	 * Computes the row-vector product vᵀM, one result entry per matrix column. The result may not
	 * be this, because entries of result are overwritten while entries of this are still being
	 * read.
	 */
	public <T extends Vector> T mul(final Matrix m, final T result) {
		assert length() == m.rows();
		assert result != this;
		assert result.length() == m.cols();
		int j;
		final int cols = m.cols();
		// The first row initializes result so its prior contents need no clearing; this reads
		// element 0, so an empty vector fails here.
		double vi = get(0);
		for (j = 0; j < cols; j++) {
			result.set(j, vi * m.get(0, j));
		}
		// Remaining rows accumulate: v=[1,2], M=[[3,4],[5,6]] gives [1*3+2*5, 1*4+2*6] = [13,16].
		for (int i = 1; i < length(); i++) {
			vi = get(i);
			for (j = 0; j < cols; j++) {
				result.set(j, result.get(j) + vi * m.get(i, j));
			}
		}
		return result;
	}

	public Vector mul(final Matrix m) {
		return mul(m, Vector.create(m.cols()));
	}

	/**
	 * Quadratic form vᵀMv, summing v[i]*v[j]*M[i][j] over every pair; M must be square with this
	 * vector's length.
	 */
	public final double mulQ(final Matrix m) {
		assert m.rows() == length();
		assert m.cols() == length();
		double r = 0;
		for (int i = 0; i < length(); i++) {
			for (int j = 0; j < length(); j++) {
				r += get(i) * get(j) * m.get(i, j);
			}
		}
		return r;
	}

	/**
	 * Treats this vector as a diagonal matrix and left-multiplies, scaling row i of m by element
	 * i, so [2,3] times [[1,1],[1,1]] gives [[2,2],[3,3]].
	 */
	public Matrix mulD(final Matrix m, final Matrix result) {
		assert length() == m.rows();
		assert result.rows() == m.rows();
		assert result.cols() == m.cols();
		final int cols = m.cols();
		for (int i = 0; i < length(); i++) {
			final double d = get(i);
			for (int j = 0; j < cols; j++) {
				result.set(i, j, m.get(i, j) * d);
			}
		}
		return result;
	}

	public Matrix mulD(final Matrix m) {
		return mulD(m, Matrix.create(m.rows(), m.cols()));
	}

	/**
	 * Product of the entries, which is the determinant of the diagonal matrix this vector
	 * represents; an empty vector gives 1.
	 */
	public double detD() {
		double det = 1;
		for (int i = 0; i < length(); i++) {
			det *= get(i);
		}
		return det;
	}

	/**
	 * Fills result[i][j] with this[i]*v[j]; the asserts require v to match this length and result
	 * to be square.
	 */
	public Matrix outp(final Vector v, final Matrix result) {
		assert length() == v.length();
		assert result.rows() == length();
		assert result.cols() == length();
		for (int i = 0; i < length(); i++) {
			for (int j = 0; j < length(); j++) {
				result.set(i, j, get(i) * v.get(j));
			}
		}
		return result;
	}

	public Matrix outp(final Vector v) {
		return outp(v, Matrix.create(length(), length()));
	}

	public <T extends Vector> T reciproc(final T result) {
		assert result.length() == length();
		for (int i = 0; i < length(); i++) {
			// Zero entries become Infinity, with the sign of the zero: 1/-0.0 gives -Infinity.
			result.set(i, 1 / get(i));
		}
		return result;
	}

	public Vector reciproc() {
		return reciproc(create(length()));
	}

	public Vector reciprocL() {
		return reciproc(this);
	}

	public final double norm1() {
		double s = 0;
		for (int i = 0; i < length(); i++) {
			s += Math.abs(get(i));
		}
		return s;
	}

	public final double norm2() {
		double s = 0;
		for (int i = 0; i < length(); i++) {
			final double v = get(i);
			s += v * v;
		}
		return Math.sqrt(s);
	}

	/**
	 * Starts from 0, so an empty vector gives 0; NaN entries fail the comparison and are skipped
	 * rather than propagated.
	 */
	public final double normI() {
		double s = 0;
		for (int i = 0; i < length(); i++) {
			final double v = Math.abs(get(i));
			if (v > s) {
				s = v;
			}
		}
		return s;
	}

	// 16. i/o operations.

	@Override
	public String toString() {
		// Entries use Double's string form separated by single spaces, so [1, 2.5] prints as [1.0
		// 2.5].
		String text = "[";
		for (int i = 0; i < length(); i++) {
			if (0 != i) {
				text += " ";
			}
			text += get(i);
		}
		text += "]";
		return text;
	}

}
