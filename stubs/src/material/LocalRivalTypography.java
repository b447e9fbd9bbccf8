package material;

/**
 * Stand-in for material3's LocalTypography as compiled-form code names it: `composer.consume(key)`.
 * Java: LocalTypography is Kotlin-internal, JVM-public.
 */
public final class LocalRivalTypography {
    private LocalRivalTypography() {}
    public static final androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.Typography> key =
        androidx.compose.material3.TypographyKt.getLocalTypography();
}
