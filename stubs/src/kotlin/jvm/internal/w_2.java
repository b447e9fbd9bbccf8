// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under another obfuscated name (w_2).
package kotlin.jvm.internal;

/**
 * Lacks Ref.ObjectRef's toString.
 */
public final class w_2 {
    public Object element;
}
