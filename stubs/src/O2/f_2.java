// Stand-in for the image loader's fetcher factory (obfuscated O2.f_2), named by ActionRunner's kind 0
// (a decompiled library fragment), which no job reaches.
package O2;

public interface f_2 {}
