package cn.lorvaria.yinyangbox.fragment;

/**
 * The article grid listed by the query parameter named in its "typename" argument.
 */
public class ZhenXTJFragment extends DataFragment {
}
