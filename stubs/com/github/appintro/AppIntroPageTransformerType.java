// Stand-in for AppIntro 6 (not served): the kinds of page transition.
package com.github.appintro;

public abstract class AppIntroPageTransformerType {
    public static final class Fade extends AppIntroPageTransformerType {
        public static final Fade INSTANCE = new Fade();

        private Fade() {
        }
    }
}
