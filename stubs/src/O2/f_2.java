// Stand-in for the image loader's fetcher factory (under the short name O2.f_2), named by ActionRunner's kind 0
// (a library fragment), which no job reaches.
package O2;

public interface f_2 {}
