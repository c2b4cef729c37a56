package f.d.a.a;

/**
 * Declares nothing, so a casts it to j.a before every call.
 */
public interface b {
}
