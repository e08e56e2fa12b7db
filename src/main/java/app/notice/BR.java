package app.notice;

/**
 * Ids of the notice module's bindable variables, as the data-binding compiler would generate them.
 * They match NoticeDataBinderMapper.InnerBrLookup.
 */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int icon = 2;

    public static final int items = 3;

    public static final int place = 4;

    public static final int title = 5;

    public static final int viewModel = 6;

    public static final int vm = 7;

    public static final int model = 8;
}
