/*
 * Interface extending c_2 that adds two accessors, a and b, each returning a String.
 */
package o2;

public interface b_2 extends c_2 {
    String a();

    String b();
}
