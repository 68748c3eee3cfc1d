package cn.lorvaria.yinyangbox.fragment;

/**
 * Gift packs, the newest first.
 */
public class LatestGiftFragment extends RecGiftFragment {

	@Override
	protected String order() {
		// Goes into the list URL's order parameter in place of "hot".
		return "new";
	}
}
