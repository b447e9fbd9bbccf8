package T;

/** Kotlin-internal, JVM-public material3 locals the T stand-ins read. */
final class Locals {
    private Locals() {}
    static androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.Typography> typography() {
        return androidx.compose.material3.TypographyKt.getLocalTypography();
    }
}
