package app.census;

/**
 * Ids of the census module's bindable variables, as the data-binding compiler would generate them.
 * The first five match CensusDataBinderMapper.BrIdNames.
 */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int overviewAdapter = 2;

    public static final int place = 3;

    public static final int vm = 4;

    public static final int notFinishedAdapter = 5;

    public static final int value = 6;

    public static final int viewModel = 7;
}
