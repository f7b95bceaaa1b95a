package c.e.c.q;

/** The registrar shared by every publisher; b_2 creates it once into b. */
public class d_2 {
    public static volatile d_2 b;
}
