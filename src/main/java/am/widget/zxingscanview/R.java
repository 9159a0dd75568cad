package am.widget.zxingscanview;

public final class R {
    public static final class attr {
        public static final int zfvCoverColor = 0x7f03020f;
        public static final int zfvErrorDrawable = 0x7f030210;
        public static final int zfvFlagAnimatorDuration = 0x7f030211;
        public static final int zfvFlagAnimatorRepeatMode = 0x7f030212;
        public static final int zfvMaxResultPointsNumber = 0x7f030213;
        public static final int zfvMode = 0x7f030214;
        public static final int zfvOpenDrawable = 0x7f030215;
        public static final int zfvResultPointsAnimatorDuration = 0x7f030216;
        public static final int zfvResultPointsColor = 0x7f030217;
        public static final int zfvResultPointsSize = 0x7f030218;
        public static final int zfvScanFlagDrawable = 0x7f030219;
        public static final int zfvScanRectDrawable = 0x7f03021a;
        public static final int zfvShowResultPoints = 0x7f03021b;
        public static final int zfvZxingScanView = 0x7f03021c;
        public static final int zsvAmbientLight = 0x7f030222;
        public static final int zsvAudioAssetsFileName = 0x7f030223;
        public static final int zsvAudioRaw = 0x7f030224;
        public static final int zsvBarcode = 0x7f030225;
        public static final int zsvCameraId = 0x7f030226;
        public static final int zsvCharacterSet = 0x7f030227;
        public static final int zsvFeedback = 0x7f030228;
        public static final int zsvScanHeight = 0x7f030229;
        public static final int zsvScanWidth = 0x7f03022a;
        public static final int zsvVibrateMilliseconds = 0x7f03022b;
    }

    public static final class id {
        public static final int Restart = 0x7f080011;
        public static final int Reverse = 0x7f080012;
        public static final int audio_only = 0x7f08005b;
        public static final int audio_vibrator = 0x7f08005c;
        public static final int auto = 0x7f080062;
        public static final int close = 0x7f0800b0;
        public static final int error = 0x7f08010b;
        public static final int match_parent = 0x7f080183;
        public static final int open = 0x7f0801c2;
        public static final int vibrator_only = 0x7f080304;
    }

    public static final class styleable {
        public static final int[] ZxingForegroundView = { 0x7f03020f, 0x7f030210, 0x7f030211, 0x7f030212,
                0x7f030213, 0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219,
                0x7f03021a, 0x7f03021b, 0x7f03021c };
        public static final int ZxingForegroundView_zfvCoverColor = 0;
        public static final int ZxingForegroundView_zfvErrorDrawable = 1;
        public static final int ZxingForegroundView_zfvFlagAnimatorDuration = 2;
        public static final int ZxingForegroundView_zfvFlagAnimatorRepeatMode = 3;
        public static final int ZxingForegroundView_zfvMaxResultPointsNumber = 4;
        public static final int ZxingForegroundView_zfvMode = 5;
        public static final int ZxingForegroundView_zfvOpenDrawable = 6;
        public static final int ZxingForegroundView_zfvResultPointsAnimatorDuration = 7;
        public static final int ZxingForegroundView_zfvResultPointsColor = 8;
        public static final int ZxingForegroundView_zfvResultPointsSize = 9;
        public static final int ZxingForegroundView_zfvScanFlagDrawable = 10;
        public static final int ZxingForegroundView_zfvScanRectDrawable = 11;
        public static final int ZxingForegroundView_zfvShowResultPoints = 12;
        public static final int ZxingForegroundView_zfvZxingScanView = 13;
        public static final int[] ZxingScanView = { 0x7f030222, 0x7f030223, 0x7f030224, 0x7f030225,
                0x7f030226, 0x7f030227, 0x7f030228, 0x7f030229, 0x7f03022a, 0x7f03022b };
        public static final int ZxingScanView_zsvAmbientLight = 0;
        public static final int ZxingScanView_zsvAudioAssetsFileName = 1;
        public static final int ZxingScanView_zsvAudioRaw = 2;
        public static final int ZxingScanView_zsvBarcode = 3;
        public static final int ZxingScanView_zsvCameraId = 4;
        public static final int ZxingScanView_zsvCharacterSet = 5;
        public static final int ZxingScanView_zsvFeedback = 6;
        public static final int ZxingScanView_zsvScanHeight = 7;
        public static final int ZxingScanView_zsvScanWidth = 8;
        public static final int ZxingScanView_zsvVibrateMilliseconds = 9;
    }
}
