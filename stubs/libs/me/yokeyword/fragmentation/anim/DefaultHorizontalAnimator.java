// Small stand-in for Fragmentation's DefaultHorizontalAnimator; the library is not served. Transitions are not animated.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
