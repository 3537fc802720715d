package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

class LocalSearchAbstract$1$1 implements Runnable {
    public final LocalSearchAbstract$1 this$1;

    public LocalSearchAbstract$1$1(LocalSearchAbstract$1 searchTask) {
        this.this$1 = searchTask;
    }

    @Override
    public void run() {
        // A null view means the fragment's view is gone, so no update is made.
        if (this.this$1.this$0.getView() != null) {
            this.this$1.this$0.updateResults(this.this$1.val$keyword);
        }

    }
}
