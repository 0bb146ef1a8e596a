package starlight.jaehwa.three;

/**
 * Ids of the binding variables, the same numbers DataBinderMapperImpl's InnerBrLookup names. The
 * *BindingImpl classes use these numbers as literals.
 */
public class BR {
  public static final int _all = 0;

  public static final int addMedicineFragmentViewModel = 1;

  public static final int archiveListFragmentViewModel = 2;

  public static final int calendarInfo = 3;

  public static final int calendarWeekInfo = 4;

  public static final int clickListener = 5;

  public static final int detailViewModel = 6;

  public static final int etcFragmentViewModel = 7;

  public static final int eveningFragmentViewModel = 8;

  public static final int medicineInfo = 9;

  public static final int morningFragmentViewModel = 10;

  public static final int noonFragmentViewModel = 11;

  public static final int viewModel = 12;
}
