package fenriRa.hermes.commonActivity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseFragment extends Fragment {

    protected Logger logger = LoggerFactory.getLogger(getClass());
    protected final String tag = getClass().getSimpleName();

    public BaseFragment() {
        super();
    }

    /**
     * The layout is inflated by Fragment's own onCreateView.
     */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void closeHost() {
        // Finishes the result of getActivity() only when it is non-null; otherwise nothing happens.
        if(getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Runs the action on the host's UI thread; a reply that arrives after the fragment was detached
     * (no host) is dropped.
     */
    protected void runOnUi(Runnable action) {
        Activity activity = getActivity();
        if(activity != null) {
            activity.runOnUiThread(action);
        }
    }

    public boolean isBlocked() {
        return !isAdded() || isDetached() || isRemoving();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {

        super.onResume();
    }

    public void hideProgress() {
        // Delegates to the activity's shared dialog. Hosts that are not a BaseActivity show no
        // progress indicator.
        if(getActivity() instanceof BaseActivity) {
            BaseActivity act = (BaseActivity)getActivity();
            act.hideProgress();
        }
    }

    public void showProgress() {
        if(getActivity() instanceof BaseActivity) {
            BaseActivity act = (BaseActivity)getActivity();
            act.showProgress();
        }
    }
}
