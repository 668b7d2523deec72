/*
 * Registry mapping function names to callbacks that take an EvalContext, an argument list and a
 * continuation; one shared instance is the receiver of every callback, and a shared Gson serves
 * the JSON functions.
 */
package app.ui;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class StarshipFunctions {
    public static final StarshipFunctions instance = new StarshipFunctions();
    /**
     * Used by both jsonDecode and jsonEncode, so a change to its setup affects both.
     */
    public static final Gson gson = new Gson();
    public static final Map<String, ThreeArgCallback<EvalContext, List<? extends Object>, Continuation<Object>, Object>> functions;

    static {
        StarshipFunctions starshipFunctions = instance;
        // Fourteen names are registered, each bound to instance; static fields initialise in
        // textual order, so instance is already set when this block runs.
        functions = MapUtils.mapOfPairs(new Pair[]{new Pair("int", new IntFunction(starshipFunctions)), new Pair("str", new StrFunction(starshipFunctions)), new Pair("len", new LenFunction(starshipFunctions)), new Pair("jsonDecode", new JsonDecodeFunction(starshipFunctions)), new Pair("jsonEncode", new JsonEncodeFunction(starshipFunctions)), new Pair("jsonObject", new JsonObjectFunction(starshipFunctions)), new Pair("list", new ListFunction(starshipFunctions)), new Pair("append", new AppendFunction(starshipFunctions)), new Pair("splice", new SpliceFunction(starshipFunctions)), new Pair("dict", new DictFunction(starshipFunctions)), new Pair("jsonDict", new JsonDictFunction(starshipFunctions)), new Pair("contains", new ContainsFunction(starshipFunctions)), new Pair("abs", new AbsFunction(starshipFunctions)), new Pair("currentTimeMillis", new CurrentTimeFunction(starshipFunctions))});
    }
}
