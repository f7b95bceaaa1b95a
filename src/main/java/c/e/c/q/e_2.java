package c.e.c.q;

/** Base of the library versions (a_2) that the components register. */
public abstract class e_2 {
}
