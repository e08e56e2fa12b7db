package app.syrato;

/**
 * Ids of the syrato module's bindable variables, as the data-binding compiler would generate them.
 * The first ten match SyraToDataBinderMapper.BrIds.
 */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int adapter1 = 2;

    public static final int adapter2 = 3;

    public static final int dataModel = 4;

    public static final int pageAdapter = 5;

    public static final int place = 6;

    public static final int riskViewModel = 7;

    public static final int viewModel = 8;

    public static final int vm = 9;

    public static final int detailViewModel = 10;

    public static final int firstButtonAdapter = 11;

    public static final int listModel = 12;

    public static final int pagerModel = 13;

    public static final int placeBean = 14;

    public static final int riskBean = 15;

    public static final int secondButtonAdapter = 16;

    public static final int uiState = 17;

    public static final int value = 18;
}
