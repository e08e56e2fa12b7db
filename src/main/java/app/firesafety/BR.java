package app.firesafety;

/**
 * Ids of this module's bindable variables, as the data-binding compiler would generate them. The
 * first eight match BindingMapper.InnerBrLookup.
 */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int adapter1 = 2;

    public static final int adapter2 = 3;

    public static final int model = 4;

    public static final int place = 5;

    public static final int viewModel = 6;

    public static final int vm = 7;

    public static final int checkViewModel = 8;

    public static final int item = 9;

    public static final int pagedViewModel = 10;

    public static final int primaryButtonAdapter = 11;

    public static final int secondaryButtonAdapter = 12;
}
