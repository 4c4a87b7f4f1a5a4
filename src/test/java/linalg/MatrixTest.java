/*
 * Checks that a transpose is a live view on the same array, with swapped shape and swapped
 * indices. Also checks that indices outside the view's own shape are rejected.
 */
package linalg;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MatrixTest {

	@Test
	void transposeIsAViewOnTheSameData() {
		final Matrix m = Matrix.create(2, 3);
		assertArrayEquals(new double[][] {{0, 0, 0}, {0, 0, 0}}, m.array());
		m.set(0, 2, 5);
		assertEquals(5, m.get(0, 2));
		final Matrix t = m.T();
		assertEquals(3, t.rows());
		assertEquals(2, t.cols());
		// The transposed (2, 0) reads the original (0, 2).
		assertEquals(5, t.get(2, 0));
		t.set(1, 0, 7);
		assertEquals(7, m.get(0, 1));
		assertSame(t, m.T());
		assertSame(m, t.T());
		// t is [0 0; 7 0; 5 0], so (0, 1, 1) times t gives (7 + 5, 0) = (12, 0).
		assertArrayEquals(new double[] {12, 0}, Vector.create(new double[] {0, 1, 1}).mul(t).array());
	}

	@Test
	void rejectsIndicesOutsideTheShape() {
		final Matrix t = Matrix.create(2, 3).T();
		// t has 3 rows and 2 columns, so column 2 and row 3 are both out of range.
		assertThrows(AssertionError.class, () -> t.get(0, 2));
		assertThrows(AssertionError.class, () -> t.set(3, 0, 1));
	}
}
