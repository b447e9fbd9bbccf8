// Stand-in for the focus owner that a key handler moves focus with (see KeyState).
package app.focus

interface KeyHandler
