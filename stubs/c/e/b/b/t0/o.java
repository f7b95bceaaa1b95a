package c.e.b.b.t0;

/**
 * Stand-in for a class of a media player library that the list adapters create once when they
 * are loaded. No served package tells which class it is, so it is a plain class with its
 * no-argument constructor and nothing else.
 */
public class o {
}
