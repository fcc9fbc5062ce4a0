// Small stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation); the library is not served.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
}
