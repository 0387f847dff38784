package o2;

/**
 * The base that b_2 extends; nothing calls more of it, so it declares nothing.
 */
public interface c_2 {
}
