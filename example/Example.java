/*
 * Builds the 2-element vector (1, 2) and the 2x2 matrix [1 0; 3 4], then prints the vector's
 * products with the matrix and its transpose, its outer product and its Euclidean norm.
 */
import linalg.Matrix;
import linalg.Vector;

public class Example {

	public static void main(final String[] args) {
		final Vector v = Vector.create(new double[] {1, 2});
		final Matrix m = Matrix.create(2, 2);
		m.set(0, 0, 1);
		m.set(1, 0, 3);
		m.set(1, 1, 4);
		System.out.println("v         = " + v);
		// Row vector times matrix: (1*1 + 2*3, 1*0 + 2*4) = (7, 8).
		System.out.println("v * m     = " + v.mul(m));
		System.out.println("v * m.T() = " + v.mul(m.T()));
		final Matrix o = v.outp(v);
		System.out.println("v outer v = [" + o.get(0, 0) + " " + o.get(0, 1) + "; " + o.get(1, 0) + " " + o.get(1, 1) + "]");
		System.out.println("|v|_2     = " + v.norm2());
	}
}
