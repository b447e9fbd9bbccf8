/*
 * Draws a text field: TextField turns the value into an annotated text, reads focus from the given
 * interaction source and classifies the field into one of three TextFieldInputState values. A
 * transition keyed on that state drives label progress, placeholder alpha, affix alpha and the
 * text and label colors, each mapped from the current and target state ordinals. Colors come from
 * the L0_2 argument, picked by singleLine and focus. The results feed slot lambdas that V0_2.b
 * lays out, and a restart lambda is stored so the composer can call TextField again with the same
 * arguments. The access$ helpers provide a color and style to content, or read a layout id from
 * parent data.
 */
package app.ui.material;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import G0.I_2;

import T.L0_2;
import T.V0_2;
import T.b1_2;
import T.c1;

import X.S_2;
import X.o0_2;

import t.b0_2;
import t.f0_2;
import t.h0_2;
import t.j0_2;
import t.k0_2;

public abstract class TextFieldKt {
    public static final long ZeroConstraints = f1.b_2.a(0, 0, 0, 0);
    public static final float BasePadding;
    public static final float CommonTextPadding;
    public static final float OutlinedLabelScale;
    public static final float HeightMultiplier;
    public static final float MaxLineHeight;
    public static final float TextPaddingStart;
    public static final float PreferredIconSize;
    public static final Modifier MinSizeModifier;

    static {
        BasePadding = 16;
        CommonTextPadding = 12;
        OutlinedLabelScale = 4;
        HeightMultiplier = 2;
        MaxLineHeight = 24;
        // Both end up at BasePadding's value of 16, since each is assigned from the field set just
        // before it.
        TextPaddingStart = BasePadding;
        PreferredIconSize = TextPaddingStart;
        float minSize = 48;
        // Applies a 48 by 48 minimum to the empty Modifier.
        MinSizeModifier = androidx.compose.foundation.layout.d_2.a(Modifier.Companion, minSize, minSize);
    }

    public static final void TextField(String value, y5.e_2 leadingIcon, VisualTransformation inputTransform, y5.e_2 trailingIcon,
            y5.e_2 label, y5.e_2 prefix, y5.e_2 suffix, boolean enabled, boolean singleLine, InteractionSource focusRequester,
            PaddingValues keyboardActions, L0_2 colors, y5.e_2 supportingText, X.o_2 $composer, int $changed, int $changed1) {
        // One shared color-to-vector function is paired below with a reverse function built for
        // each color space.
        s.c_2 colorToVector = s.c_2.p;
        Integer zero = 0;
        // placeholderTarget starts at 1 and drops to 0 only for target ordinal 2; one is used as
        // both ends of the affix animation, and zero is the flags value for placeholderSpec.
        float placeholderTarget = 1.0F;
        Float one = 1.0F;
        $composer.Y(1514469103);
        int dirty;
        // Each argument owns a three-bit slot; when the caller left a slot at zero, the composer
        // compares the argument and writes 4 for changed or 2 for same, shifted into the slot.
        // Slot 0 holds TextFieldVariant.Filled, and value uses bits 4 to 6, adding 32 or 16.
        if (($changed & 6) == 0) {
            dirty = ($composer.g(TextFieldVariant.Filled) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.g(value) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.i(leadingIcon) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer.g(inputTransform) ? 2048 : 1024;
        }
        // Fixed null arguments still get a slot, so the skip test below can require every position
        // to read same.
        if (($changed & 0x6000) == 0) {
            dirty |= $composer.i(null) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            dirty |= $composer.i(trailingIcon) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            dirty |= $composer.i(label) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            dirty |= $composer.i(prefix) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            dirty |= $composer.i(null) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            dirty |= $composer.i(null) ? 536870912 : 268435456;
        }
        int dirty1;
        // dirty1 restarts the scheme at bits 1 to 3 for suffix and continues through
        // supportingText.
        if (($changed1 & 6) == 0) {
            dirty1 = $changed1 | ($composer.i(suffix) ? 4 : 2);
        } else {
            dirty1 = $changed1;
        }
        if (($changed1 & 0x30) == 0) {
            dirty1 |= $composer.h(enabled) ? 32 : 16;
        }
        if (($changed1 & 0x180) == 0) {
            dirty1 |= $composer.h(singleLine) ? 256 : 128;
        }
        if (($changed1 & 0xc00) == 0) {
            dirty1 |= $composer.h(false) ? 2048 : 1024;
        }
        if (($changed1 & 0x6000) == 0) {
            dirty1 |= $composer.g(focusRequester) ? 16384 : 8192;
        }
        if (($changed1 & 0x30000) == 0) {
            dirty1 |= $composer.g(keyboardActions) ? 131072 : 65536;
        }
        if (($changed1 & 0x180000) == 0) {
            dirty1 |= $composer.g(colors) ? 1048576 : 524288;
        }
        if (($changed1 & 0xc00000) == 0) {
            dirty1 |= $composer.i(supportingText) ? 8388608 : 4194304;
        }
        // The masks pick bit 0 and the low bit of each slot, the bit that 2 sets. Equality with
        // the value that has every such bit set and bit 0 clear means each argument read same, and
        // only then, if $composer.B() also holds, is the body skipped through R.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x492493) == 4793490 && $composer.B()) {
            $composer.R();
        } else {
            // Set to 1 when value's slot reads 32 or inputTransform's slot reads 2048, both
            // meaning changed.
            int textChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object transformed = $composer.L();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The annotated text is rebuilt and stored only on such a change or when the slot is
            // empty; text is read back from it, so an empty value gives length 0.
            if (textChanged != 0 || transformed == empty) {
                androidx.compose.ui.text.AnnotatedString annotated = new androidx.compose.ui.text.AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList());
                transformed = new Y0.C_2(annotated, Y0.o_2.a);
                $composer.h0(transformed);
            }
            String text = ((Y0.C_2) transformed).a.getText();
            // dirty1 >> 12 & 0xe moves focusRequester's slot from bits 13 to 15 down to bits 1 to
            // 3, the callee's first slot; the returned state's value is the focus flag.
            boolean focused = (Boolean) g6.b_2.o(focusRequester, $composer, dirty1 >> 12 & 0xe).getValue();
            // For example, a focused field is Focused whatever its text, an unfocused field with
            // empty text is UnfocusedEmpty, and an unfocused field holding text is
            // UnfocusedNotEmpty.
            TextFieldInputState inputState = focused ? TextFieldInputState.Focused
                    : text.length() == 0 ? TextFieldInputState.UnfocusedEmpty : TextFieldInputState.UnfocusedNotEmpty;
            long labelColor;
            // With singleLine false, colors.z is used regardless of focus; otherwise focus picks x
            // over y. The placeholder, label icon, prefix and suffix colors below follow the same
            // three-way pattern.
            if (!singleLine) {
                labelColor = colors.z;
            } else if (focused) {
                labelColor = colors.x;
            } else {
                labelColor = colors.y;
            }
            b1_2 typography = (b1_2) $composer.k(c1.a);
            TextStyle largeStyle = typography.j;
            TextStyle smallStyle = typography.l;
            long largeStyleColor = T0.L_2Members.b(largeStyle);
            long unspecifiedColor = q0.p_2.g;
            // Only one of the two styles carries its own color
            int overrideStyleColor;
            // True when exactly one of the large and small styles has a specified color; if both
            // or neither do, each keeps its own color.
            if (q0.p_2.c(largeStyleColor, unspecifiedColor) && !q0.p_2.c(T0.L_2Members.b(smallStyle), unspecifiedColor)
                    || !q0.p_2.c(T0.L_2Members.b(largeStyle), unspecifiedColor) && q0.p_2.c(T0.L_2Members.b(smallStyle), unspecifiedColor)) {
                overrideStyleColor = 1;
            } else {
                overrideStyleColor = 0;
            }
            long smallColor = T0.L_2Members.b(smallStyle);
            // With that flag set, a style color equal to 16L is swapped for labelColor;
            // largeTextColor below follows the same rule for the large style.
            if (overrideStyleColor != 0 && smallColor == 16L) {
                smallColor = labelColor;
            }
            long largeColor = T0.L_2Members.b(largeStyle);
            long largeTextColor = overrideStyleColor != 0 && largeColor == 16L ? labelColor : largeColor;
            // transition.c() gives the current state and transition.d holds the target, so each
            // animated value below computes a from-value for the current state and a to-value for
            // the target.
            f0_2 transition = h0_2.d(inputState, "TextFieldInputState", $composer, 48);
            State targetState = transition.d;
            j0_2 floatConverter = k0_2.a;
            TextFieldInputState currentLabelState = (TextFieldInputState) transition.c();
            $composer.X(-2036730335);
            // Label progress is 1 for ordinals 0 and 2 and 0 for ordinal 1, so moving from ordinal
            // 1 to ordinal 0 animates from 0 up to 1.
            int ordinal = currentLabelState.ordinal();
            float labelFrom;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    labelFrom = 0.0F;
                } else {
                    if (ordinal != 2) {
                        // An ordinal outside 0 to 2 throws F4.q_2, here and in the mappings below.
                        throw new F4.q_2(0, 0);
                    }
                    labelFrom = 1.0F;
                }
            } else {
                labelFrom = 1.0F;
            }
            $composer.p(false);
            Float labelFromBoxed = labelFrom;
            TextFieldInputState targetLabelState = (TextFieldInputState) targetState.getValue();
            $composer.X(-2036730335);
            int ordinal1 = targetLabelState.ordinal();
            float labelTo;
            if (ordinal1 != 0) {
                if (ordinal1 == 1) {
                    labelTo = 0.0F;
                } else {
                    if (ordinal1 != 2) {
                        throw new F4.q_2(0, 0);
                    }
                    labelTo = 1.0F;
                }
            } else {
                labelTo = 1.0F;
            }
            $composer.p(false);
            Float labelToBoxed = labelTo;
            transition.f();
            $composer.X(1276209157);
            // The label, affix, text color and label color animations each use t.d_2.q(150, 6,
            // null); only the placeholder takes its spec from TextFieldLambdas.placeholderSpec
            // with the current segment.
            TweenSpec labelSpec = t.d_2.q(150, 6, null);
            $composer.p(false);
            b0_2 labelProgress = h0_2.c(transition, labelFromBoxed, labelToBoxed, labelSpec, floatConverter, $composer, 196608);
            TextFieldInputState currentPlaceholderState = (TextFieldInputState) transition.c();
            $composer.X(1435837472);
            int ordinal2 = currentPlaceholderState.ordinal();
            float placeholderFrom;
            // Placeholder alpha is 1 for ordinals 0 and 1 and 0 for ordinal 2, so moving into
            // ordinal 2 fades it from 1 to 0.
            if (ordinal2 != 0 && ordinal2 != 1) {
                if (ordinal2 != 2) {
                    throw new F4.q_2(0, 0);
                }
                placeholderFrom = 0.0F;
            } else {
                placeholderFrom = 1.0F;
            }
            $composer.p(false);
            Float placeholderFromBoxed = placeholderFrom;
            TextFieldInputState targetPlaceholderState = (TextFieldInputState) targetState.getValue();
            $composer.X(1435837472);
            int ordinal3 = targetPlaceholderState.ordinal();
            if (ordinal3 != 0 && ordinal3 != 1) {
                if (ordinal3 != 2) {
                    throw new F4.q_2(0, 0);
                }
                placeholderTarget = 0.0F;
            }
            $composer.p(false);
            Float placeholderToBoxed = placeholderTarget;
            Transition.Segment segment = transition.f();
            b0_2 placeholderAlpha = h0_2.c(transition, placeholderFromBoxed, placeholderToBoxed,
                    (FiniteAnimationSpec) TextFieldLambdas.placeholderSpec.a(segment, $composer, zero), floatConverter, $composer, 196608);
            TextFieldInputState currentAffixState = (TextFieldInputState) transition.c();
            $composer.X(1128033978);
            int ordinal4 = currentAffixState.ordinal();
            if (ordinal4 != 0 && ordinal4 != 1 && ordinal4 != 2) {
                throw new F4.q_2(0, 0);
            }
            $composer.p(false);
            TextFieldInputState targetAffixState = (TextFieldInputState) targetState.getValue();
            $composer.X(1128033978);
            int ordinal5 = targetAffixState.ordinal();
            if (ordinal5 != 0 && ordinal5 != 1 && ordinal5 != 2) {
                throw new F4.q_2(0, 0);
            }
            $composer.p(false);
            transition.f();
            $composer.X(-1868044898);
            TweenSpec affixSpec = t.d_2.q(150, 6, null);
            $composer.p(false);
            // The affix checks only reject unknown ordinals; with one at both ends, affixAlpha
            // stays 1 in every state.
            b0_2 affixAlpha = h0_2.c(transition, one, one, affixSpec, floatConverter, $composer, 196608);
            TextFieldInputState targetColorState = (TextFieldInputState) targetState.getValue();
            $composer.X(-107432127);
            int[] mapping = TextFieldWhenMappings.inputStateMapping;
            long targetColor;
            // Through inputStateMapping, ordinal 0 maps to case 1 and takes smallColor, while
            // ordinals 1 and 2 take largeTextColor.
            switch (mapping[targetColorState.ordinal()]) {
                case 1:
                    targetColor = smallColor;
                    break;
                default:
                    targetColor = largeTextColor;
                    break;
            }
            $composer.p(false);
            ColorSpace colorSpace = q0.p_2.f(targetColor);
            boolean colorSpaceChanged = $composer.g(colorSpace);
            Object rememberedConverter = $composer.L();
            // The converter is kept in the slot and rebuilt only when the composer reports a
            // different color space for the target color, or the slot is empty.
            if (colorSpaceChanged || rememberedConverter == empty) {
                m0.f_2 vectorToColor = new m0.f_2(6, colorSpace);
                j0_2 converter = new j0_2(colorToVector, vectorToColor);
                $composer.h0(converter);
                rememberedConverter = converter;
            }
            j0_2 textColorConverter = (j0_2) rememberedConverter;
            TextFieldInputState currentColorState = (TextFieldInputState) transition.c();
            $composer.X(-107432127);
            long fromColor;
            switch (mapping[currentColorState.ordinal()]) {
                case 1:
                    fromColor = smallColor;
                    break;
                default:
                    fromColor = largeTextColor;
                    break;
            }
            $composer.p(false);
            q0.p_2 fromColorBoxed = new q0.p_2(fromColor);
            TextFieldInputState nextColorState = (TextFieldInputState) targetState.getValue();
            $composer.X(-107432127);
            switch (mapping[nextColorState.ordinal()]) {
                case 1:
                    break;
                default:
                    // smallColor is reused as the to-color: it stays for case 1 and becomes
                    // largeTextColor otherwise.
                    smallColor = largeTextColor;
                    break;
            }
            $composer.p(false);
            q0.p_2 toColorBoxed = new q0.p_2(smallColor);
            transition.f();
            $composer.X(1528582156);
            TweenSpec colorSpec = t.d_2.q(150, 6, null);
            $composer.p(false);
            h0_2.c(transition, fromColorBoxed, toColorBoxed, colorSpec, textColorConverter, $composer, 196608);
            targetState.getValue();
            $composer.X(1023351670);
            $composer.p(false);
            ColorSpace labelColorSpace = q0.p_2.f(labelColor);
            boolean labelColorSpaceChanged = $composer.g(labelColorSpace);
            Object rememberedLabelConverter = $composer.L();
            if (labelColorSpaceChanged || rememberedLabelConverter == empty) {
                m0.f_2 vectorToLabelColor = new m0.f_2(6, labelColorSpace);
                rememberedLabelConverter = new j0_2(colorToVector, vectorToLabelColor);
                $composer.h0(rememberedLabelConverter);
            }
            j0_2 labelColorConverter = (j0_2) rememberedLabelConverter;
            transition.c();
            $composer.X(1023351670);
            $composer.p(false);
            // The label color starts and ends at labelColor, with its converter kept per color
            // space as above.
            q0.p_2 labelFromColor = new q0.p_2(labelColor);
            targetState.getValue();
            $composer.X(1023351670);
            $composer.p(false);
            q0.p_2 labelToColor = new q0.p_2(labelColor);
            transition.f();
            $composer.X(-543659263);
            TweenSpec labelColorSpec = t.d_2.q(150, 6, null);
            $composer.p(false);
            h0_2.c(transition, labelFromColor, labelToColor, labelColorSpec, labelColorConverter, $composer, 196608);
            // The current animated label progress is read on each composition and passed to
            // V0_2.b.
            float labelProgressValue = ((Number) labelProgress.s.getValue()).floatValue();
            $composer.X(-156998101);
            $composer.p(false);
            long placeholderColor = !singleLine ? colors.D : focused ? colors.B : colors.C;
            Object rememberedShowPlaceholder = $composer.L();
            // Created once, when the slot is empty, from placeholderAlpha through N.A_2 with
            // variant 2 and X.b_2.o.
            if (rememberedShowPlaceholder == empty) {
                rememberedShowPlaceholder = X.b_2.o(S_2.q, new N.A_2(placeholderAlpha, 2));
                $composer.h0(rememberedShowPlaceholder);
            }
            androidx.compose.runtime.State showPlaceholder = (androidx.compose.runtime.State) rememberedShowPlaceholder;
            $composer.X(-156965270);
            // A placeholder slot exists only when trailingIcon is non-null, the text is empty and
            // showPlaceholder reads true; trailingIcon is its content, drawn with
            // placeholderAlpha, placeholderColor and largeStyle.
            f0.d_2 placeholderSlot = trailingIcon != null && text.length() == 0 && ((Boolean) showPlaceholder.getValue()).booleanValue()
                    ? f0.i_2.d(-660524084, new PlaceholderContent(placeholderAlpha, placeholderColor, largeStyle, trailingIcon), $composer) : null;
            $composer.p(false);
            Object rememberedShowAffix = $composer.L();
            if (rememberedShowAffix == empty) {
                rememberedShowAffix = X.b_2.o(S_2.q, new N.A_2(affixAlpha, 3));
                $composer.h0(rememberedShowAffix);
            }
            $composer.X(-156940524);
            $composer.p(false);
            $composer.X(-156921964);
            $composer.p(false);
            long labelIconColor = !singleLine ? colors.r : focused ? colors.p : colors.q;
            $composer.X(-156902962);
            // The label and prefix slots use IconContent with ids 0 and 1, and the suffix slot
            // uses smallStyle; each slot is null when its argument is null.
            f0.d_2 labelSlot = label == null ? null : f0.i_2.d(-130107406, new IconContent(0, labelIconColor, label), $composer);
            $composer.p(false);
            long prefixColor = !singleLine ? colors.v : focused ? colors.t : colors.u;
            $composer.X(-156893937);
            f0.d_2 prefixSlot = prefix == null ? null : f0.i_2.d(2079816678, new IconContent(1, prefixColor, prefix), $composer);
            $composer.p(false);
            long suffixColor = !singleLine ? colors.H : focused ? colors.F : colors.G;
            $composer.X(-156884470);
            f0.d_2 suffixSlot = suffix == null ? null : f0.i_2.d(1263707005, new J.a_2(suffixColor, smallStyle, suffix, 2), $composer);
            $composer.p(false);
            $composer.X(-568105095);
            // The flag words repack slots for V0_2.b: dirty >> 3 & 0x70 moves leadingIcon from
            // bits 7 to 9 to bits 4 to 6, dirty1 << 21 & 0xe000000 moves enabled from bits 4 to 6
            // to bits 25 to 27, and dirty1 >> 9 & 0x380 moves keyboardActions from bits 16 to 18
            // to bits 7 to 9.
            V0_2.b(leadingIcon, null, placeholderSlot, labelSlot, prefixSlot, null, null, enabled, labelProgressValue,
                    f0.i_2.d(1750327932, new T.b_2(supportingText, 2), $composer), suffixSlot, keyboardActions, $composer,
                    dirty >> 3 & 0x70 | 6 | dirty1 << 21 & 0xe000000, dirty1 >> 9 & 0x380 | 6);
            $composer.p(false);
        }
        // When the composer returns a scope, it stores J.k_2 holding every argument and the
        // original flags, so this call can be repeated on its own.
        o0_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new J.k_2(value, leadingIcon, inputTransform, trailingIcon, label, prefix, suffix, enabled,
                    singleLine, focusRequester, keyboardActions, colors, supportingText, $changed, $changed1);
        }
    }

    /**
     * Gives content the color and style through ContentStyle.provide, after the same kind of
     * three-slot change check that TextField uses.
     */
    public static final void access$StyledDecorationBox(long color, TextStyle style, y5.e_2 content, X.o_2 $composer, int $changed) {
        $composer.Y(1208685580);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(color) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(style) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.i(content) ? 256 : 128;
        }
        // 0x93 covers bit 0 and the low bits of the three slots, and 146 means all three read
        // same.
        if (($dirty & 0x93) == 146 && $composer.B()) {
            $composer.R();
        } else {
            // The & 0x3fe mask passes bits 1 to 9, the three argument slots, and clears bit 0.
            ContentStyle.provide(color, style, content, $composer, $dirty & 0x3fe);
        }
        o0_2 scope = $composer.t();
        if (scope != null) {
            // The restart lambda keeps color, style, content and the original flags.
            scope.d = new StyledBoxRestart(color, style, content, $changed, 1);
        }
    }

    /**
     * Provides color, boxed as q0.p_2 and passed through T.A_2.a, to content via X.b_2.a.
     */
    public static final void access$DecorationBox(long color, y5.e_2 content, X.o_2 $composer, int $changed) {
        $composer.Y(660142980);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(color) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.i(content) ? 32 : 16;
        }
        // 0x13 checks bit 0 and the low bits of the two slots, and 18 means both read same.
        if (($dirty & 0x13) == 18 && $composer.B()) {
            $composer.R();
        } else {
            X.b_2.a(T.A_2.a.a(new q0.p_2(color)), content, $composer, $dirty & 0x70 | 8);
        }
        o0_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new DecorationBoxRestart(color, content, $changed);
        }
    }

    /**
     * Returns the z field of the node's parent data when that data is a G0.u_2; any other value,
     * null included, gives null.
     */
    public static final Object access$marker(I_2 $this$marker) {
        Object parentData = $this$marker.C();
        G0.u_2 layoutId;
        if (parentData instanceof G0.u_2) {
            layoutId = (G0.u_2) parentData;
        } else {
            layoutId = null;
        }
        if (layoutId != null) {
            return layoutId.z;
        }
        return null;
    }
}
