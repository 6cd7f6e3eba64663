package com.github.bririlix.widget;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static final int waveAmplitude = 2130903729;
        public static final int waveBorderRadius = 2130903731;
        public static final int waveBorderWidth = 2130903732;
        public static final int waveColor = 2130903733;
        public static final int waveMax = 2130903737;
        public static final int waveProgress = 2130903740;
    }
    public static final class styleable {
        private styleable() {}
        public static final int[] WaveProgressView = { 2130903729, 2130903731, 2130903732, 2130903733, 2130903737, 2130903740 };
        public static final int WaveProgressView_waveAmplitude = 0;
        public static final int WaveProgressView_waveBorderRadius = 1;
        public static final int WaveProgressView_waveBorderWidth = 2;
        public static final int WaveProgressView_waveColor = 3;
        public static final int WaveProgressView_waveMax = 4;
        public static final int WaveProgressView_waveProgress = 5;
    }
    public static final class string {
        private string() {}
        public static final int app_name = 2131558439;
    }
}
