/*
 * Stand-in for the Xamarin.Android runtime, native half. Binds a class's n_ methods with JNI
 * RegisterNatives, each to a libffi closure that hands the call and its arguments to
 * Runtime.dispatch (the managed side), then runs the Java superclass's method of the same name,
 * as a managed override that calls base does.
 */
#include <ffi.h>
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define MAX_ARGS 16

typedef struct {
	ffi_cif cif;
	ffi_type *types [MAX_ARGS + 2];
	char kinds [MAX_ARGS];
	int count;
	char ret;
	jstring name;
	jclass runtime, base;
	jmethodID dispatch, baseMethod;
} Binding;

/* The boxing classes and methods that every call uses, looked up on the first bind. */
static jclass integer, object;
static jmethodID valueOf, booleanValue;

/* Moves p past one argument type; its libffi type, or NULL for one this stand-in does not carry. */
static ffi_type *arg_type (const char **p)
{
	switch (*(*p)++) {
	case 'I':
		return &ffi_type_sint32;
	case '[':
		while (**p == '[')
			(*p)++;
		if (*(*p)++ != 'L')
			return &ffi_type_pointer;
		/* fall through: an array of objects */
	case 'L':
		*p = strchr (*p, ';');
		return *p ? (*p)++, &ffi_type_pointer : NULL;
	}
	return NULL;
}

static void call (ffi_cif *cif, void *ret, void **args, void *data)
{
	Binding *b = data;
	JNIEnv *env = *(JNIEnv **) args [0];
	jobject self = *(jobject *) args [1];
	jvalue values [MAX_ARGS];
	jobjectArray boxed = (*env)->NewObjectArray (env, b->count, object, NULL);
	for (int i = 0; i < b->count; i++) {
		jobject arg;
		if (b->kinds [i] == 'I') {
			values [i].i = *(jint *) args [i + 2];
			arg = (*env)->CallStaticObjectMethod (env, integer, valueOf, values [i].i);
		} else
			arg = values [i].l = *(jobject *) args [i + 2];
		(*env)->SetObjectArrayElement (env, boxed, i, arg);
	}
	jobject answer = (*env)->CallStaticObjectMethod (env, b->runtime, b->dispatch, self, b->name, boxed);
	jboolean result = JNI_FALSE;
	if (b->baseMethod && !(*env)->ExceptionCheck (env)) {
		if (b->ret == 'Z')
			result = (*env)->CallNonvirtualBooleanMethodA (env, self, b->base, b->baseMethod, values);
		else
			(*env)->CallNonvirtualVoidMethodA (env, self, b->base, b->baseMethod, values);
	}
	if (answer && !(*env)->ExceptionCheck (env))
		result = (*env)->CallBooleanMethod (env, answer, booleanValue);
	if (b->ret == 'Z')
		*(ffi_arg *) ret = result;
}

JNIEXPORT jboolean JNICALL Java_mono_android_Runtime_00024Native_bind (JNIEnv *env, jclass native,
	jclass target, jstring name, jstring signature, jclass runtime)
{
	if (!integer) {
		integer = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Integer"));
		valueOf = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
		object = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Object"));
		booleanValue = (*env)->GetMethodID (env, (*env)->FindClass (env, "java/lang/Boolean"), "booleanValue", "()Z");
	}
	Binding *b = calloc (1, sizeof (Binding));
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *s = (*env)->GetStringUTFChars (env, signature, NULL);
	const char *p = s + 1;
	int ok = *s == '(';
	b->types [0] = b->types [1] = &ffi_type_pointer;
	while (ok && *p != ')' && (ok = b->count < MAX_ARGS)) {
		b->kinds [b->count] = *p;
		ok = (b->types [b->count + 2] = arg_type (&p)) != NULL;
		b->count++;
	}
	b->ret = ok ? p [1] : 0;
	void *code;
	ffi_closure *closure = b->ret == 'V' || b->ret == 'Z' ? ffi_closure_alloc (sizeof (ffi_closure), &code) : NULL;
	ok = closure
		&& ffi_prep_cif (&b->cif, FFI_DEFAULT_ABI, b->count + 2, b->ret == 'Z' ? &ffi_type_uint8 : &ffi_type_void, b->types) == FFI_OK
		&& ffi_prep_closure_loc (closure, &b->cif, call, b, code) == FFI_OK;
	if (ok) {
		b->name = (*env)->NewGlobalRef (env, name);
		b->runtime = (*env)->NewGlobalRef (env, runtime);
		b->dispatch = (*env)->GetStaticMethodID (env, runtime, "dispatch",
			"(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
		b->base = (*env)->NewGlobalRef (env, (*env)->GetSuperclass (env, target));
		b->baseMethod = (*env)->GetMethodID (env, b->base, n + 2, s);
		(*env)->ExceptionClear (env);
		JNINativeMethod method = { (char *) n, (char *) s, code };
		/* fails, with NoSuchMethodError, where no native method has this name and signature */
		ok = (*env)->RegisterNatives (env, target, &method, 1) == 0;
		(*env)->ExceptionClear (env);
		if (!ok) {
			(*env)->DeleteGlobalRef (env, b->name);
			(*env)->DeleteGlobalRef (env, b->runtime);
			(*env)->DeleteGlobalRef (env, b->base);
		}
	}
	if (!ok) {
		if (closure)
			ffi_closure_free (closure);
		free (b);
	}
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
	return ok;
}
