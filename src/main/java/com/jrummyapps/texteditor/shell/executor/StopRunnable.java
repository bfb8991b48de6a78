package com.jrummyapps.texteditor.shell.executor;

import java.util.Random;

class StopRunnable implements Runnable {

  final StopClickListener stopListener;

  StopRunnable(StopClickListener stopListener) {
    this.stopListener = stopListener;
  }

  @Override
  public void run() {
    // Process may already be null if the run finished before stop ran.
    if (this.stopListener.fragment.process != null) {
      this.stopListener.fragment.process.cancel();
    }
    this.stopListener.fragment.process = null;
    // a new id makes events of the cancelled run be ignored
    this.stopListener.fragment.runId = new Random().nextInt(Integer.MAX_VALUE);
  }
}
