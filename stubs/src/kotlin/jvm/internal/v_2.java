// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name.
package kotlin.jvm.internal;

/**
 * Lacks Ref.ObjectRef's toString.
 */
public final class v_2 {
    public Object element;
}
