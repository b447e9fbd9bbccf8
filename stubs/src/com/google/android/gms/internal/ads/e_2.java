// Stand-in for media3's audio track info (obfuscated e_2), as app/tabs/TabSession.kt builds one per
// track of a group: group index, group, track index, parameters, format support, flag, selection context.
package com.google.android.gms.internal.ads;

public final class e_2 {
    public final int groupIndex;
    public final B8 group;
    public final int trackIndex;
    public final k_2 parameters;
    public final int formatSupport;
    public final boolean flag;
    public final f_2 context;

    public e_2(int groupIndex, B8 group, int trackIndex, k_2 parameters, int formatSupport, boolean flag, f_2 context) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.flag = flag;
        this.context = context;
    }
}
