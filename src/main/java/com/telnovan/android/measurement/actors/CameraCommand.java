package com.telnovan.android.measurement.actors;

// Runs one camera command: 0 locks the camera auto settings, anything else starts recording.
public final class CameraCommand implements Runnable
{
    public final int command;
    public final CameraControl control;

    public CameraCommand(final CameraControl control, final int command)
    {
        this.command = command;
        this.control = control;
    }

    @Override
    public final void run()
    {
        // Only 0 is tested, so every other value, negative ones included, starts recording.
        switch(command)
        {
        case 0:
            control.lockCameraAutoSettings();
            return;
        default:
            control.startRecording();
            return;
        }
    }
}
