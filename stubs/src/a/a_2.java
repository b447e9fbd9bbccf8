// Stand-in for material-icons' cached vector holder under its short name: a_3 is
// Icons.Filled.CheckCircle once built.
package a;

public final class a_2 {
    private a_2() {}

    public static androidx.compose.ui.graphics.vector.ImageVector a_3;
}
