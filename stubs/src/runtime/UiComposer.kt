// A composer type name of compiled-form code: the one concrete wrapper X.o_2.
package runtime

typealias UiComposer = X.o_2
