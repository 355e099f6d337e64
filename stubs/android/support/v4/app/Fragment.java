/*
 * Stand-in for the old support library's Fragment (android.support.v4.app), which Maven Central
 * does not serve: Glide 3's with(...)/get(...) overloads name it, so javac needs the type to pick
 * the overload; the app passes androidX types and never this one.
 */
package android.support.v4.app;

public class Fragment {
}
