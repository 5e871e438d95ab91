package fenriRa.hermes.commonActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog는 해당 Activity의 LoadingDialog 이용한다.
 */
public class BaseDialogFragment extends DialogFragment {

    protected Logger logger = LoggerFactory.getLogger(getClass());
    protected final String tag = getClass().getSimpleName();

    /**
     * Does nothing unless getActivity() is a BaseActivity, because the progress dialog belongs to that
     * activity.
     */
    public void hideProgress() {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity) {
            BaseActivity act = (BaseActivity)activity;
            act.hideProgress();
        }
    }

    public void showProgress() {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity) {
            BaseActivity act = (BaseActivity)activity;
            act.showProgress();
        }
    }
}
