/*
 * Holds either a success value or a failure in one Object field, where a failure is a Failure
 * wrapping a Throwable and anything else is a success. runCatching turns a throwing supplier into
 * a Result; the accessors, callbacks and transforms branch on isFailure, pass failures through
 * cast to the new type, and return this or a new Result so calls chain.
 */
package com.tallalix.utils;

import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;

public class Result<T> {
    /**
     * Since the check is instanceof, success(null) is a success with a null value.
     */
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(value);
    }

    public static <T> Result<T> failure(Throwable exception) {
        return new Result<>(new Failure(exception));
    }

    /**
     * Catches Throwable, so Errors as well as exceptions from get become failures.
     */
    public static <T> Result<T> runCatching(SupplierWithThrowable<T> supplier) {
        try {
            return Result.success(supplier.get());
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Used by mapCatching, which casts its transform to T->T so it fits here; the result is cast
     * back to R.
     */
    private Object applyValue(FunctionWithThrowable<T, T> function) throws Throwable {
        return function.apply((T) value);
    }

    public static <T> Object applyException(FunctionWithThrowable<Throwable, T> function, Throwable throwable) throws Throwable {
        return function.apply(throwable);
    }

    public boolean isSuccess() {
        return !isFailure();
    }

    public boolean isFailure() {
        return value instanceof Failure;
    }

    /**
     * Null for a failure and for a success holding null, so null alone does not tell them apart.
     */
    public T getOrNull() {
        if (isSuccess()) {
            return (T) value;
        }
        return null;
    }

    public T getOrThrow() throws Throwable {
        if (isSuccess()) {
            return (T) value;
        }
        // Rethrows the stored Throwable itself, not a wrapper.
        throw ((Failure) value).exception;
    }

    public T getOrDefault(T defaultValue) {
        return isSuccess() ? (T) value : defaultValue;
    }

    public T getOrElse(Function<Throwable, T> function) {
        Throwable exception = exceptionOrNull();
        return exception == null ? (T) value : function.apply(exception);
    }

    public Throwable exceptionOrNull() {
        return isFailure() ? ((Failure) value).exception : null;
    }

    public void throwOnFailure() throws Throwable {
        if (isFailure()) {
            throw ((Failure) value).exception;
        }
    }

    public Result<T> onSuccess(Consumer<T> action) {
        if (isSuccess()) {
            action.accept((T) value);
        }
        return this;
    }

    public Result<T> onFailure(Consumer<Throwable> action) {
        Throwable exception = exceptionOrNull();
        if (exception != null) {
            action.accept(exception);
        }
        return this;
    }

    /**
     * A throw from transformation escapes map; mapCatching records it as a failure instead.
     */
    public <R> Result<R> map(Function<T, R> transformation) {
        return isSuccess() ? Result.success(transformation.apply((T) value)) : (Result<R>) this;
    }

    public <R> Result<R> mapCatching(FunctionWithThrowable<T, R> transformation) {
        if (isSuccess()) {
            return Result.runCatching(
                    () -> (R) applyValue((FunctionWithThrowable<T, T>) transformation)
            );
        } else {
            return (Result<R>) this;
        }
    }

    /**
     * Exactly one of the two functions runs, and its result is returned as is.
     */
    public <R> R fold(Function<T, R> onSuccess, Function<Throwable, R> onFailure) {
        Throwable exception = exceptionOrNull();
        return exception == null ? onSuccess.apply((T) value) : onFailure.apply(exception);
    }

    /**
     * A success comes back unchanged; a failure becomes a success of the transformation's value,
     * and a throw in it escapes, unlike recoverCatching.
     */
    public Result<T> recover(Function<Throwable, T> transformation) {
        Throwable exception = exceptionOrNull();
        return exception == null ? this : Result.success(transformation.apply(exception));
    }

    public Result<T> recoverCatching(FunctionWithThrowable<Throwable, T> transformation) {
        Throwable exception = exceptionOrNull();
        return exception == null ? this : Result.runCatching(() ->
                (T) applyException(transformation, exception));
    }

    @Override
    public String toString() {
        // A failure prints as Failure(exception) through Failure.toString, a success as
        // Success(value).
        return isFailure() ? value.toString() : "Success(" + value + ")";
    }

    public interface SupplierWithThrowable<T> {
        T get() throws Throwable;
    }

    public interface FunctionWithThrowable<I, O> {
        O apply(I input) throws Throwable;
    }

    public static class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
