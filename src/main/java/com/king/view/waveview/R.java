package com.king.view.waveview;

public final class R {
    private R() {
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 0x7f0d0027;
    }

    public static final class id {

        private id() {
        }

        public static final int LEFT_TO_RIGHT = 0x7f080005;
        public static final int RIGHT_TO_LEFT = 0x7f080008;
    }

    public static final class attr {

        private attr() {
        }

        public static final int waveAmplitude = 0x7f0302b1;
        public static final int waveAutoAnim = 0x7f0302b2;
        public static final int waveColor = 0x7f0302b5;
        public static final int waveCount = 0x7f0302b6;
        public static final int waveDirection = 0x7f0302b7;
        public static final int waveInverted = 0x7f0302b8;
        public static final int waveMaxSpeed = 0x7f0302ba;
        public static final int waveMinSpeed = 0x7f0302bb;
        public static final int waveRefreshInterval = 0x7f0302bd;
        public static final int waveVertical = 0x7f0302be;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] WaveView = {0x7f0302b1, 0x7f0302b2, 0x7f0302b5,
                0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302ba, 0x7f0302bb,
                0x7f0302bd, 0x7f0302be};
        public static final int WaveView_waveAmplitude = 0;
        public static final int WaveView_waveAutoAnim = 1;
        public static final int WaveView_waveColor = 2;
        public static final int WaveView_waveCount = 3;
        public static final int WaveView_waveDirection = 4;
        public static final int WaveView_waveInverted = 5;
        public static final int WaveView_waveMaxSpeed = 6;
        public static final int WaveView_waveMinSpeed = 7;
        public static final int WaveView_waveRefreshInterval = 8;
        public static final int WaveView_waveVertical = 9;
    }
}
