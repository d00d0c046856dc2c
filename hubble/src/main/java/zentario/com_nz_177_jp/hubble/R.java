package zentario.com_nz_177_jp.hubble;

public final class R {

    public static final class drawable {
        public static final int icon = 2130837504;

        public drawable() {
        }
    }

    public static final class attr {
        public attr() {
        }
    }
}
