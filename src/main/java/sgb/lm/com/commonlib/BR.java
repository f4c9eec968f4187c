/*
 * Integer ids for data binding variables; zero stands for all variables.
 */
package sgb.lm.com.commonlib;

public class BR {
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int fragment = 2;
}
