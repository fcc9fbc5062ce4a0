// Small stand-in for Fragmentation's FragmentAnimator; the library is not served. Transitions are not animated.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
