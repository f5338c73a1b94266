package kan.ri.ju.ad;

import kan.ri.ju.base.BaseFragment;

/**
 * A page whose actions wait for a full-screen ad: showAd() runs handlePendingAction() at once when
 * ads are off or no ad comes, and after the ad closes otherwise.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        AdManager manager = AdManager.getInstance();
        if (AdConfig.closeAd || !manager.isEnabled()) {
            handlePendingAction();
            return;
        }
        AdManager.showFullScreenAd(getActivity(), manager.getAdNative(), this::handlePendingAction);
    }

    protected void handlePendingAction() {

    }
}
