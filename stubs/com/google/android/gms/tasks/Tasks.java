// Stand-in for Google Play services' com.google.android.gms.tasks.Tasks: tasks that are already complete.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Done<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Done<>(null, e);
    }

    private static final class Done<T> extends Task<T> {
        private final T result;
        private final Exception error;

        Done(T result, Exception error) {
            this.result = result;
            this.error = error;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return error == null;
        }

        @Override
        public T getResult() {
            if (error != null) {
                throw new RuntimeExecutionException(error);
            }
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
            if (exceptionType.isInstance(error)) {
                throw (X) error;
            }
            return getResult();
        }

        @Override
        public Exception getException() {
            return error;
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            // Runs the listener at once on the caller's thread; the real Task posts it to the main
            // thread.
            listener.onComplete(this);
            return this;
        }
    }
}
