package app.material;

/** Invented name for material3's LocalTypography (Kotlin-internal, JVM-public, so Java). */
public final class TypographyLocals {
    private TypographyLocals() {}
    public static final androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.Typography> typography =
        androidx.compose.material3.TypographyKt.getLocalTypography();
}
