package com.valvolix.old.my.look.face.app;

 class StartAdListener extends com.google.android.gms.ads.b_2 {

     final OldMen_FaceApp_Palladium_StartActivity activity;

    StartAdListener(OldMen_FaceApp_Palladium_StartActivity OldMen_FaceApp_Palladium_StartActivity) {
        this.activity = OldMen_FaceApp_Palladium_StartActivity;
    }

    @Override
    public void a() {
        // Opens the next screen when this callback fires.
        this.activity.openNextScreen();
    }
}
