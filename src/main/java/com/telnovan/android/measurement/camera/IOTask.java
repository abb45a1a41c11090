/*
 * Wraps one recording step as a Runnable so an IOThread can queue it on its single-thread
 * executor; run dispatches on taskType to the matching static IOThread entry point.
 */
package com.telnovan.android.measurement.camera;

//用于在后台运行任务 执行的具体逻辑由 IOThread 类提供
public final class IOTask implements Runnable{
    public final int taskType;
    public final VideoRecorder.IOThread thread;

    //类型常量 便于指定任务
    public static final int START_RECORDING = 0;
    public static final int WRITE_NEXT_FRAME = 1;
    public static final int STOP_RECORDING = 2;

    public IOTask(VideoRecorder.IOThread thread,int taskType){
        this.taskType = taskType;
        this.thread = thread;
    }

    @Override
    public final void run(){
        switch (taskType) {
            case START_RECORDING:
                VideoRecorder.IOThread.runStartRecording(thread);
                // 触发开始录制任务
                break;
            case WRITE_NEXT_FRAME:
                VideoRecorder.IOThread.runWriteNextFrame(thread);
                // 触发写入下一帧任务
                break;
            // STOP_RECORDING has no case of its own, so any taskType other than 0 or 1 runs the
            // stop step.
            default:
                VideoRecorder.IOThread.runStopRecording(thread);
                // 其他任务类型视为停止录制任务
                break;
        }
    }
}
