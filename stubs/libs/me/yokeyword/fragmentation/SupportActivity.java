// Small stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation); the library is not served.
// Pages live in the activity's FragmentManager; every page transaction is put on its back stack.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator mFragmentAnimator;

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = toFragment.getClass().getName();
        fm.beginTransaction().add(containerId, (Fragment) toFragment, tag).addToBackStack(tag).commit();
        SupportFragment.executePending(fm);
    }

    public ISupportFragment getTopFragment() {
        return SupportFragment.topOf(getSupportFragmentManager());
    }

    /** Starts toFragment on top of the current top page. */
    public void start(ISupportFragment toFragment, int launchMode) {
        ((SupportFragment) getTopFragment()).start(toFragment, launchMode);
    }

    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();
        SupportFragment.executePending(fm);
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /**
     * The visible fragment chain gets the press first (innermost shown child, then its parents);
     * if none of them consumes it, onBackPressedSupport decides.
     */
    @Override
    public void onBackPressed() {
        Fragment top = (Fragment) getTopFragment();
        if (top == null || !dispatchBackPressed(top)) {
            onBackPressedSupport();
        }
    }

    private static boolean dispatchBackPressed(Fragment fragment) {
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        for (int i = children.size() - 1; i >= 0; i--) {
            Fragment child = children.get(i);
            if (child instanceof SupportFragment && !child.isHidden()) {
                if (dispatchBackPressed(child)) {
                    return true;
                }
                break;
            }
        }
        return fragment instanceof SupportFragment && ((SupportFragment) fragment).onBackPressedSupport();
    }

    /**
     * Pops the top page; when only the root page is left, the activity finishes.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }
}
