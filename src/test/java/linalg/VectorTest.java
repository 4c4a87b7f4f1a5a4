/*
 * Pins down Vector behavior through exact array comparisons: filling, element access, special
 * values, norms, unary and binary arithmetic, matrix products and printing. The assertVec helper
 * compares the whole backing array, so 0.0 and -0.0 count as different.
 */
package linalg;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class VectorTest {

	private static Vector vec(final double... e) {
		return Vector.create(e);
	}

	private static void assertVec(final Vector v, final double... expected) {
		assertArrayEquals(expected, v.array());
	}

	@Test
	void makesAndFillsVectors() {
		final double[] data = {1, 2};
		final Vector v = Vector.create(data);
		// create wraps the caller's array, so this write shows in v.
		data[0] = 5;
		assertVec(v, 5, 2);
		assertVec(Vector.create(3), 0, 0, 0);
		assertVec(Vector.constant(2, 7), 7, 7);
		assertVec(Vector.zero(2), 0, 0);
		assertVec(Vector.one(2), 1, 1);
		assertVec(Vector.unit(3, 1), 0, 1, 0);
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> Vector.unit(3, 3));
		final Random rng = new Random(1);
		// Equal seeds give equal draws, so rand must take nextDouble in element order.
		assertVec(Vector.rand(2, new Random(1)), rng.nextDouble(), rng.nextDouble());
		rng.setSeed(1);
		assertVec(Vector.randN(2, new Random(1)), rng.nextGaussian(), rng.nextGaussian());
		// v.get(1) is evaluated after setToRand has run, so only element 0 is checked against the
		// seeded draw.
		assertVec(v.setToRand(new Random(2)), new Random(2).nextDouble(), v.get(1));
		assertVec(v.setToRandN(new Random(3)), new Random(3).nextGaussian(), v.get(1));
		assertVec(v.setToConstant(4), 4, 4);
		assertVec(v.setToOne(), 1, 1);
		assertVec(v.setToZero(), 0, 0);
	}

	@Test
	void readsAndWritesElements() {
		final Vector v = vec(1, 2, 3, 4);
		v.set(0, 9);
		assertEquals(9, v.get(0));
		// Both bounds are inclusive; reversed bounds give an empty vector.
		assertVec(v.getVec(1, 3), 2, 3, 4);
		assertVec(v.getVec(2, 1));
		final Vector c = v.copy();
		v.set(1, 0);
		assertVec(c, 9, 2, 3, 4);
		// copy(target) writes this vector's elements into the longer target and leaves its tail
		// (7) as it was.
		assertVec(vec(1, 2).copy(vec(0, 0, 7)), 1, 2, 7);
	}

	@Test
	void findsAndReplacesSpecialNumbers() {
		final Vector v = vec(1, Double.NaN, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
		assertTrue(v.hasNaN());
		assertTrue(v.hasInf());
		assertFalse(vec(1, Double.POSITIVE_INFINITY).hasNaN());
		assertFalse(vec(1, Double.NaN).hasInf());
		// Arguments replace NaN, negative infinity and positive infinity, in that order.
		v.replaceNaNandInf(0, -1, 2);
		assertVec(v, 1, 0, -1, 2);
	}

	@Test
	void computesNormsAndNormalizes() {
		final Vector v = vec(3, -4);
		assertEquals(7, v.norm1());
		assertEquals(5, v.norm2());
		assertEquals(4, v.normI());
		assertEquals(4, vec(Double.NaN, -4).normI());
		assertVec(vec(3, -4).normalize1(), 3.0 / 7, -4.0 / 7);
		// A tolerance is needed because 3/5 and 4/5 are not exact in binary.
		assertArrayEquals(new double[] {0.6, -0.8}, vec(3, -4).normalize2().array(), 1e-15);
		assertVec(vec(3, -4).normalizeI(), 0.75, -1);
		// A zero vector stays zero instead of turning into NaN.
		assertVec(vec(0, 0).normalize1(), 0, 0);
		assertVec(vec(0, 0).normalize2(), 0, 0);
		assertVec(vec(0, 0).normalizeI(), 0, 0);
	}

	@Test
	void appliesUnaryOperations() {
		final Vector v = vec(-2, -0.0, 4);
		assertVec(v.abs(), 2, 0.0, 4);
		assertVec(v.sign(), -1, -0.0, 1);
		// The argument replaces zero results, here including -0.0.
		assertVec(v.sign(5), -1, 5, 1);
		assertVec(v.neg(), 2, 0.0, -4);
		// 1 / -0.0 gives negative infinity.
		assertVec(v.reciproc(), -0.5, Double.NEGATIVE_INFINITY, 0.25);
		// Forms without a suffix leave the receiver unchanged.
		assertVec(v, -2, -0.0, 4);
		// Unlike abs, absL keeps -0.0 as -0.0.
		assertVec(vec(-2, -0.0).absL(), 2, -0.0);
		assertVec(vec(-2, 0).signL(), -1, 0);
		assertVec(vec(-2, 0).signL(5), -1, 5);
		assertVec(vec(-2, 0).negL(), 2, -0.0);
		assertVec(vec(-2, 4).reciprocL(), -0.5, 0.25);
		final Vector r = Vector.create(2);
		// With a result argument, the output is written into it and that same vector is returned.
		assertSame(r, vec(-1, 0).abs(r));
		assertVec(r, 1, 0);
	}

	@Test
	void doesArithmeticWithVectorsAndNumbers() {
		final Vector a = vec(6, -5);
		final Vector b = vec(2, 3);
		assertVec(a.add(b), 8, -2);
		assertVec(a.sub(b), 4, -8);
		assertVec(a.emul(b), 12, -15);
		assertEquals(-3, a.iprod(b));
		assertVec(a.add(1), 7, -4);
		assertVec(a.sub(1), 5, -6);
		assertVec(a.mul(2), 12, -10);
		assertVec(a.div(2), 3, -2.5);
		// Java's % takes the dividend's sign: -5 % 3 = -2.
		assertVec(a.mod(3), 0, -2);
		assertVec(a, 6, -5);
		final Vector r = Vector.create(2);
		assertSame(r, a.sub(b, r));
		assertVec(r, 4, -8);
		assertVec(a.sub(1, r), 5, -6);
		assertVec(vec(6, -5).addL(b), 8, -2);
		assertVec(vec(6, -5).subL(b), 4, -8);
		assertVec(vec(6, -5).emulL(b), 12, -15);
		assertVec(vec(6, -5).addL(1), 7, -4);
		assertVec(vec(6, -5).subL(1), 5, -6);
		assertVec(vec(6, -5).mulL(2), 12, -10);
		assertVec(vec(6, -5).divL(2), 3, -2.5);
		assertVec(vec(6, -5).modL(3), 0, -2);
		final Vector v = vec(2, 3);
		// The R forms write the result into the argument vector and return it.
		assertSame(v, a.addR(v));
		assertVec(v, 8, -2);
		assertVec(a.subR(vec(2, 3)), 4, -8);
		assertVec(a.emulR(vec(2, 3)), 12, -15);
	}

	@Test
	void multipliesWithAMatrix() {
		final Matrix m = Matrix.create(2, 2);
		m.set(0, 0, 1);
		m.set(1, 0, 3);
		m.set(1, 1, 4);
		final Vector v = vec(1, 2);
		assertVec(v.mul(m), 7, 8);
		// Passing the input vector as the output is rejected.
		assertThrows(AssertionError.class, () -> v.mul(m, v));
		// v·m·v = 1*1*1 + 2*3*1 + 2*4*2 = 23.
		assertEquals(1 + 2 * 3 + 4 * 4, v.mulQ(m));
		final Matrix d = v.mulD(m);
		// mulD scales row i of m by v[i]: row 1 becomes (3*2, 4*2).
		assertArrayEquals(new double[][] {{1, 0}, {6, 8}}, d.array());
		assertSame(m, v.mulD(m, m));
		assertArrayEquals(new double[][] {{1, 0}, {6, 8}}, m.array());
		// Product of the elements: 2 * -3 = -6; the empty product is 1.
		assertEquals(-6, vec(2, -3).detD());
		assertEquals(1, Vector.create(0).detD());
		assertArrayEquals(new double[][] {{3, 4}, {6, 8}}, v.outp(vec(3, 4)).array());
	}

	@Test
	void printsAsText() {
		assertEquals("[1.0 2.0]", vec(1, 2).toString());
		// An empty vector prints as bare brackets.
		assertEquals("[]", Vector.create(0).toString());
	}
}
